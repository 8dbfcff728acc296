package com.talsatro.base.api.vimeo

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Service for Vimeo's player config endpoint.
 */
interface VimeoService {
    /**
     * Fetches the config of a video.
     *
     * @param id The Vimeo video ID
     * @param securityParam The value sent as the "h" query parameter
     */
    @GET("{id}/config")
    suspend fun getVideoLink(
        @Path("id") id: String,
        @Query("h") securityParam: String
    ): Any
}
