package location

import app.logging.core.AbstractLogger

/**
 * Its state flow feeds GeofenceTriggerJob, which waits for a non-empty result list.
 */
class GeofenceState : AbstractLogger(2)
