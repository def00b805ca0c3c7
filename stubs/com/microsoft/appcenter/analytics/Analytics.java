// Stand-in for Microsoft App Center's Analytics service (only named when App Center starts).
package com.microsoft.appcenter.analytics;

public class Analytics {
}
