// Stand-in for the Flutter engine's BinaryMessenger: the host's side, which receives calls to Dart.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void send(String channel, MethodCall call);
}
