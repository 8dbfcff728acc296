package app.ui.map
