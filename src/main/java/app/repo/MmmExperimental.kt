package app.repo

/** Marks the repository members of the newer flow pattern (buildFlow, dbFlow). */
@MustBeDocumented
annotation class MmmExperimental
