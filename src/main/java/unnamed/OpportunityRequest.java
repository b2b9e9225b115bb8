package unnamed;

/** A Unity Ads load opportunity (a renamed Unity internal a merged lambda class casts to; Unity Ads is not in this build). */
public final class OpportunityRequest {
}
