package loading

import state.AddressParts

/**
 * A checklist row whose data has not loaded yet. A list holding only these is drawn as shimmer
 * (showChecklistOrShimmer).
 */
object LoadingItem : AddressParts
