package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the component interface the runtime takes.
 * No binding adapter here needs a component, so it has no members.
 */
public interface DataBindingComponent {
}
