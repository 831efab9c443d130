package com.talvono.common.entity

/**
 * <p>关注列表，关系数据</p>
 */
data class RelationVO(
    val cpPrivilegeList: String?,
    /**
     * 头像框
     */
    val headPictureFrameUrl: String?,
    /**
     * 用户头像
     */
    val icon: String?,
    /**
     * 等级ID
     */
    val levelId: Int?,
    /**
     * 昵称
     */
    val nickname: String?,
    /**
     * 用户关系类型
     */
    val type: Int?,
    /**
     * 用户id
     */
    val userId: Long?,
)
