package vimeo

import com.talsatro.base.api.vimeo.VimeoService

/**
 * Lazy initializer of the Vimeo player service (Koin's VimeoService definition): builds it on the
 * shared [VimeoClient].
 */
class VimeoServiceFactory : () -> VimeoService {
    override fun invoke(): VimeoService = VimeoClient.client.create(VimeoService::class.java)
}
