/*
 * Declares a ScanUiState subtype that adds no members of its own.
 */
package app.manifest

class ManifestRowBase : ScanUiState()
