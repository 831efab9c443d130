package com.talvono.mine.entity

class MyFamilyEntity
