// Stand-in for Facebook Audience Network's AdError (never produced: loads always succeed).
package com.facebook.ads;

public class AdError {
}
