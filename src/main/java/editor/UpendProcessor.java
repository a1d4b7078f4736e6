package editor;

/**
 * The processor handed to EditListener with a reverse job; it holds no state.
 */
public class UpendProcessor {
}
