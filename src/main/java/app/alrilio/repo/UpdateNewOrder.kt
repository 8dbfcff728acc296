package app.alrilio.repo

import com.talsatro.base.api.models.Stop

    /*
        inserts each stop of the list parameter into the database
     */
    suspend fun updateNewOrder(stops: ArrayList<Stop>, repo: AlriLioRepo) {
        // Inserts one stop per call; an empty list writes nothing.
        stops.forEach {
            repo.stopsDao.insert(it)
        }
    }
