#!/bin/bash
# Starts one of the programs from 001_IxvaRix/ (where goals.txt and OMData.txt are read), e.g.
#   ./run.sh IxvaRix.GUI.FinalDay        ./run.sh IxvaRix.test
#   ./run.sh IxvaRix.testProgram cup     ./run.sh stubs.AppletHost FinalApplet
# after a build (mvn -B package -DskipTests). It starts the image search stand-in on loopback
# (port IMAGE_SEARCH_PORT, 8090 unless set), runs the program with it as the JVM's HTTP proxy,
# and stops it when the program ends. Windows need a display (Xvfb here).
cd "$(dirname "$0")/001_IxvaRix" || exit 1
port=${IMAGE_SEARCH_PORT:-8090}
classpath=target/classes:$(cat target/classpath.txt) || exit 1
export ALSA_CONFIG_PATH=$PWD/../stubs/alsa.conf
java -cp "$classpath" stubs.ImageSearch "$port" >/dev/null &
search=$!
trap 'kill $search 2>/dev/null' EXIT
until (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; do
  kill -0 $search 2>/dev/null || exit 1
  sleep 0.2
done
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$port" -cp "$classpath" "$@"
