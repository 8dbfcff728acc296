package app.ui

import android.view.ViewParent

// Resolves the parent of a view parent
val PARENT_GETTER: (ViewParent) -> ViewParent? = ViewParent::getParent
