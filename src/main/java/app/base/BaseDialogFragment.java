package app.base;

/**
 * Base of the dialogs that build their content in onCreateView; the same DialogFragment base as
 * AppConstants.
 */
public class BaseDialogFragment extends AppConstants {
}
