package com.talvono.library.entity;

public class FamilyConfigEntity {
}
