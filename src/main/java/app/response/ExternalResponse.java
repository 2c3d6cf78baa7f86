package app.response;

/**
 * A response handler that AnalyticsStateStore's registry role pairs with the class it handles
 * (enqueueResponse). No member of it is called in the tree.
 */
public interface ExternalResponse {
}
