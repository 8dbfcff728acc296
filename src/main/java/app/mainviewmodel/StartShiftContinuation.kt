package app.mainviewmodel
