package ru.cyrafen.talvira.ui
