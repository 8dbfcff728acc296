/*
 * Data-class key whose equality and hash cover the source, the nullable label and the kind.
 */
package app.lookup

import f4.Kind
import f4.Source

data class LookupKey(val source: Source, val label: String?, val kind: Kind) : BaseKey()
