// Stand-in for Microsoft App Center's Crashes service (only named when App Center starts).
package com.microsoft.appcenter.crashes;

public class Crashes {
}
