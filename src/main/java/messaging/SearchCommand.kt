package messaging

/**
 * A request sent to the manager's messaging search through the view model's dispatcher.
 */
interface SearchCommand
