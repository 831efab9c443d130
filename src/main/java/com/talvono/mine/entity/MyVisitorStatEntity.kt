package com.talvono.mine.entity

class MyVisitorStatEntity
