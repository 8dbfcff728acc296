package app.dalnotro
