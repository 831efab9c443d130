package com.talvono.voice.hibo.entity

data class RecommendGamesEntity(val gameId: Int, val ids: Int)
