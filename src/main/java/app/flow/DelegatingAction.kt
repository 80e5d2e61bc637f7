/*
 * Runs an optional no-argument action chosen by an integer kind and returns Any. Kind 14 treats
 * the action's result as a File and returns it only if its extension is preferences_pb. Every
 * other kind runs the action only for its effect and returns Unit.
 */
package app.flow

import java.io.File

internal class DelegatingAction(
    private val action: (() -> Any?)?,
    private val kind: Int,
) : Function0<Any> {
    override operator fun invoke(): Any {
        // kind 14 supplies the Preferences DataStore file and checks its extension
        if (kind == 14) {
            val file = action!!.invoke() as File
            val fileName = file.name
            // A name without a dot yields no extension, so it fails the check below.
            val extension = fileName.substringAfterLast('.', "")
            if (extension != "preferences_pb") {
                throw IllegalStateException(
                    "File extension for file: " +
                        file +
                        " does not match required extension for Preferences file: " +
                        "preferences_pb"
                )
            }
            return file
        }
        // only kind 28 tolerates a missing action
        if (kind == 28) {
            action?.invoke()
        } else {
            action!!.invoke()
        }
        return Unit
    }
}
