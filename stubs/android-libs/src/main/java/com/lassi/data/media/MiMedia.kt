// Stand-in for the Lassi media picker (com.github.Mindinventory:Lassi), which is not served here: a small
// working image picker that returns the chosen image as Lassi does, a list of MiMedia under "selected_media".
package com.lassi.data.media

import java.io.Serializable

/** A picked media file; [path] is the file on this device. */
data class MiMedia(var path: String? = null) : Serializable
