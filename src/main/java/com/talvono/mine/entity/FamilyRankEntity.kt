package com.talvono.mine.entity

class FamilyRankEntity
