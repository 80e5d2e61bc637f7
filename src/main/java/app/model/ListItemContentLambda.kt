package app.model

/**
 * An entry of a list that FilterItemRenderer draws as a heading (its kinds other than 0 and 1):
 * [b] gives the heading's text. Which class such a list holds is not known; it takes this type
 * by implementing it.
 */
interface ListItemContentLambda {
    fun b(): String
}
