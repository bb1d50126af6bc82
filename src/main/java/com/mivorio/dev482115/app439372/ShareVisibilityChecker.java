package com.mivorio.dev482115.app439372;

final class ShareVisibilityChecker implements ShareVisibility {
    final ShareActionProvider provider;

    private ShareVisibilityChecker(ShareActionProvider shareProvider) {
        this.provider = shareProvider;
    }

    /**
     * The byte argument is unused and only selects this package-level constructor.
     */
    ShareVisibilityChecker(ShareActionProvider shareProvider, byte ignored) {
        this(shareProvider);
    }

    @Override
    public final boolean isVisible() {
        // The share item is hidden when no show condition is set.
        return (this.provider.showCondition != null) && this.provider.showCondition.isMet();
    }
}
