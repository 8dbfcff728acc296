package app.maps2
