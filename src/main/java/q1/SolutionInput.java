package q1;

/**
 * What a solution screen's UI controller is handed when its view is to be set up; carries nothing
 * the setup reads.
 */
public final class SolutionInput {
}
