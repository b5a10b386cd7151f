// Stand-in for nucleus5's Factory (nucleus5 is not on Maven Central): makes the observable or disposable of a restartable.
package nucleus5.presenter;

public interface Factory<T> {
    T create();
}
