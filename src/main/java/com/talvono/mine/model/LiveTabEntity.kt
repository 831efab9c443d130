package com.talvono.mine.model

data class LiveTabEntity(val name: String?)
