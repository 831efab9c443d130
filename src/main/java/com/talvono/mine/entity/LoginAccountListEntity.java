package com.talvono.mine.entity;

public class LoginAccountListEntity {
}
