package unnamed

import java.io.File
import java.io.FileFilter

/** Matches the update packages downloaded into the app's external files folder. */
class UpdateFileFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.name.endsWith(".apk", ignoreCase = true)
}
