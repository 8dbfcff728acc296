package app.repo

/**
 * The logged-in customer's id: the stored customer's, else the one a refresh brings; null when
 * neither gives a customer.
 */
suspend fun CustomerRepo.getCustomerId(): Int? = loadLocal()?.id ?: refresh().data?.id
