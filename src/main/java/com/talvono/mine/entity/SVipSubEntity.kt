package com.talvono.mine.entity

class SVipSubEntity
