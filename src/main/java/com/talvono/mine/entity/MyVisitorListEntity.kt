package com.talvono.mine.entity

class MyVisitorListEntity
