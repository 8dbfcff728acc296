package navigation.mydrive

/** What a screen opened from My Drive's menus can ask of the navigation: here, going back. */
class MyDriveActions(val navigateBack: () -> Unit)
