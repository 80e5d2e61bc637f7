/*
 * A composable two-argument callback whose branch is fixed by arity. Instances come only from the
 * three companion values, because the constructor is private.
 */
package app.ui.component

import androidx.compose.runtime.Composable

import androidx.compose.foundation.border
import androidx.compose.material.Text
import androidx.compose.ui.Modifier

/**
 * 0、1：依 [BorderStyle] 為 Modifier 加上邊框；其他：顯示錯誤文字。
 */
private class BorderAndTextLambda private constructor(
    private val arity: Int
) {
    @Composable
    operator fun invoke(p1: Any?, p2: Any?): Any? = when (arity) {
        // Casts p1 to Modifier and p2 to BorderStyle, so any other argument types throw
        // ClassCastException.
        0 -> {
            val style1 = p2 as BorderStyle
            (p1 as Modifier).border(style1.width, style1.brush, style1.shape)
        }
        1 -> {
            val style2 = p2 as BorderStyle
            (p1 as Modifier).border(style2.width, style2.brush, style2.shape)
        }
        else -> {
            // Both parameters are ignored here, and the result is the Unit that Text returns.
            Text("發生錯誤")
        }
    }

    /**
     * The first two instances behave the same. Only the third shows the error text.
     */
    companion object {
        val borderModifierFirst = BorderAndTextLambda(arity = 0)
        val borderModifierSecond = BorderAndTextLambda(arity = 1)

        /** 錯誤對話框的文字內容。 */
        val errorTextContent = BorderAndTextLambda(arity = 2)
    }
}
