package com.talvono.library.entity;

public class CallAnswerSuccessEntity {
}
