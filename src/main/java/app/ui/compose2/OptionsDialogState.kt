package app.ui.compose2

/**
 * A choice dialog asked for by a list preference: [options] maps each label's string resource to
 * the value stored under [key]; [onSelect] gets the key and the chosen value.
 */
data class OptionsDialogState(
    val key: String,
    val titleRes: Int,
    val options: Map<Int, Any>,
    val selectedOption: Any?,
    val onSelect: (String, Any) -> Unit,
)

object MapUtils {
    /** The first key whose value equals [value], or null. */
    fun <K> findKeyByValue(map: Map<K, Any>, value: Any?): K? =
        map.entries.firstOrNull { it.value == value }?.key
}
