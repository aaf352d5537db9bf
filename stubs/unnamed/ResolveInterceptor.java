// Stand-in for Compose's PlatformResolveInterceptor (none of its hooks is called here).
package unnamed;

public interface ResolveInterceptor {
}
