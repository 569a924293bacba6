// Stand-in for a Play services registry entry.
package modules.platform.client.core.extras.impl;

public class ServiceEntry { }
