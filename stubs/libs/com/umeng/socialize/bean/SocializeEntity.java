// Stand-in for UMeng social v4 (not served): SocializeEntity, the share record handed to SnsPostListener.onComplete.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
