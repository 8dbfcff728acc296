package app.repo

import app.api.ApiError

data class RepoResource<T>(
    val data: T? = null,
    val error: ApiError? = null
) {
    /**
     * Computed once at construction; data together with an error still counts as failure.
     */
    val isSuccess: Boolean = (data != null && error == null)

    /**
     * A repository hands out only finished loads (with data, with an error, or with neither when
     * nothing is stored), so every resource is complete.
     */
    val isComplete: Boolean
        get() = true
}
