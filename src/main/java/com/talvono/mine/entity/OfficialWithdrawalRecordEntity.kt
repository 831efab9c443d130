package com.talvono.mine.entity

class OfficialWithdrawalRecordEntity
