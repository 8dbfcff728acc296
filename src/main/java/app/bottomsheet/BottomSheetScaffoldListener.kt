package app.bottomsheet

import app.ui.compose2.StopInfo

/**
 * What the manager map's stops sheet ([StopsSheetContent]) reports (written from its implementation,
 * managermap.SheetListener): a stop row's tap and the sheet header's height in dp.
 */
interface BottomSheetScaffoldListener {
    fun onStopClick(stop: StopInfo)

    fun onScaleChange(scale: Float)
}
