// Stand-in for the DalmeZa channel SDK (sign-in and billing, not rebuilt here): the signed-in channel user.
package com.dalmeza.domain;

public class YYWUser {
	public String uid;
	public String userName;
	public String token;
}
