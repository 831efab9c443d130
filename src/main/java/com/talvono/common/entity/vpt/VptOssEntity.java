/*
 * Holds four strings, a host, a policy, a signature and an access id, with plain accessors and no
 * checks or derived values. All four start as null and stay null until their setter runs.
 */
package com.talvono.common.entity.vpt;

public class VptOssEntity {
    private String host;
    private String policy;
    private String signature;
    private String accessid;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAccessid() {
        return accessid;
    }

    public void setAccessid(String accessid) {
        this.accessid = accessid;
    }
}
